/*
 * Home page reply: an optional section-order string plus lists for the banner, daily updates, two
 * game lists and gift packs. The nested types share fields through inheritance. SxlistDTO holds
 * unid, picture and name; ZxlistDTO adds title, coupon text and price fields; SliderListDTO adds
 * url and title; CarlListDTO adds the gift-pack fields. Gson leaves any list the reply omits as
 * null.
 */
package com.garrario.onegametrade.home.bean;

import java.util.List;

public class HomeBean {
    /** 板块顺序，如 "2143"；空则用默认顺序 */
    private String lbsort;
    private List<SliderListDTO> slider_list;
    private List<SxlistDTO> sxlist;
    private List<ZxlistDTO> zxlist;
    private List<ZxlistDTO> bplist;
    private List<CarlListDTO> cardlist;

    public String getLbsort() {
        return lbsort;
    }

    public List<SliderListDTO> getSlider_list() {
        return slider_list;
    }

    public List<SxlistDTO> getSxlist() {
        return sxlist;
    }

    public List<ZxlistDTO> getZxlist() {
        return zxlist;
    }

    public List<ZxlistDTO> getBplist() {
        return bplist;
    }

    public List<CarlListDTO> getCardlist() {
        return cardlist;
    }

    /** banner：unid 打开游戏详情，url 打开网页 */
    public static class SliderListDTO extends SxlistDTO {
        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Base for every other nested type here, so each one carries unid, pic and gamename.
     */
    public static class SxlistDTO {
        private String unid;
        private String pic;
        private String gamename;

        public String getUnid() {
            return unid;
        }

        public String getPic() {
            return pic;
        }

        public String getGamename() {
            return gamename;
        }
    }

    /**
     * free is an int and is 0 when absent; GameDetailsHelp treats 1 as free and any other value as
     * costing need_integral, which is a string.
     */
    public static class ZxlistDTO extends SxlistDTO {
        private String title;
        private String coupontxt;
        private int free;
        private String need_integral;

        public String getTitle() {
            return title;
        }

        public String getCoupontxt() {
            return coupontxt;
        }

        public int getFree() {
            return free;
        }

        public String getNeed_integral() {
            return need_integral;
        }
    }

    /** 礼包 */
    public static class CarlListDTO extends SxlistDTO {
        /**
         * gameid and plat_id are the pair CardDetailsActivity sends for the gift detail request.
         */
        private String gameid;
        private String plat_id;
        /**
         * gameicon is the image CardDetailsActivity loads, separate from the inherited pic.
         */
        private String gameicon;
        private String genre;
        private String content;
        /**
         * Shown after the validity prefix as the expiry in the gift screens and dialogs.
         */
        private String time;

        public String getGameid() {
            return gameid;
        }

        public String getPlat_id() {
            return plat_id;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGenre() {
            return genre;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
