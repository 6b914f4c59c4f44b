package com.garrario.onegametrade.lifecycle;

import androidx.lifecycle.Observer;

import com.garrario.onegametrade.http.BaseResult;

/**
 * Forwards every BaseResult to onSuccess, ok or not, so subclasses must check isOk themselves.
 */
public abstract class LiveObserver<T> implements Observer<BaseResult<T>> {

    @Override
    public void onChanged(BaseResult<T> t) {
        onSuccess(t);
    }

    public abstract void onSuccess(BaseResult<T> t);
}
