/*
 * Detail reply for a game: free and need_integral are inherited top-level fields, gameinfo holds
 * the name, download link and screenshots, and cardlist holds the game's gift packs.
 */
package com.garrario.onegametrade.game.bean;

import com.garrario.onegametrade.home.bean.HomeBean;

import java.util.List;

/** free、need_integral 同列表项 */
public class GameDetailsBean extends HomeBean.ZxlistDTO {
    private GameinfoDTO gameinfo;
    /**
     * May be null or empty; GameDetailsHelp shows the gift section only when it has entries.
     */
    private List<HomeBean.CarlListDTO> cardlist;

    public GameinfoDTO getGameinfo() {
        return gameinfo;
    }

    public List<HomeBean.CarlListDTO> getCardlist() {
        return cardlist;
    }

    /**
     * Inherits the shared list fields, so getGamename on it gives the name the detail screen
     * shows.
     */
    public static class GameinfoDTO extends HomeBean.ZxlistDTO {
        private String download_url;
        /** 截图 */
        private List<HomeBean.SliderListDTO> pics;

        public String getDownload_url() {
            return download_url;
        }

        public List<HomeBean.SliderListDTO> getPics() {
            return pics;
        }
    }
}
