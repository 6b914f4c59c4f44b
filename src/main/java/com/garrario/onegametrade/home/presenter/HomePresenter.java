/*
 * getHomeData fetches the home path through Http.get. When the result is ok and has data, it saves
 * the server's lbsort in MMkvUtils, then posts the result tagged 1 for observers such as
 * HomeCardFragment. messages asks for a list of maps tagged 2.
 */
package com.garrario.onegametrade.home.presenter;

import androidx.fragment.app.FragmentActivity;

import com.garrario.onegametrade.base.BasePresenter;
import com.garrario.onegametrade.home.bean.HomeBean;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.http.Http;
import com.garrario.onegametrade.utils.MMkvUtils;

import java.util.Map;

public class HomePresenter extends BasePresenter {

    public HomePresenter(FragmentActivity activity) {
        super(activity);
    }

    public void getHomeData() {
        Http.get("home", HomeBean.class, (BaseResult<HomeBean> result) -> {
            // 保存服务器给的板块顺序
            if (result.isOk() && result.getData() != null) MMkvUtils.setLbSort(result.getData().getLbsort());
            // Posted on failure as well, so observers can show the error.
            post(1, result);
        });
    }

    public void messages() {
        get(2, "messages", listOf(Map.class));
    }
}
