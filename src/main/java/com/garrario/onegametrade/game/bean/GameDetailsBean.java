package com.garrario.onegametrade.game.bean;

import com.garrario.onegametrade.home.bean.HomeBean;

import java.util.List;

public class GameDetailsBean {
    /** 1 免费 */
    private int free;
    private String need_integral;
    private GameinfoDTO gameinfo;
    private List<HomeBean.CarlListDTO> cardlist;

    public int getFree() {
        return free;
    }

    public String getNeed_integral() {
        return need_integral;
    }

    public GameinfoDTO getGameinfo() {
        return gameinfo;
    }

    public List<HomeBean.CarlListDTO> getCardlist() {
        return cardlist;
    }

    public static class GameinfoDTO {
        private String gamename;
        private String title;
        private String desc;
        private String download_url;
        /** 截图 */
        private List<HomeBean.SliderListDTO> pics;

        public String getGamename() {
            return gamename;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getDownload_url() {
            return download_url;
        }

        public List<HomeBean.SliderListDTO> getPics() {
            return pics;
        }
    }
}
