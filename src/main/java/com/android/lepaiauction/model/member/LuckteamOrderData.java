/*
 * Order confirmation data: a code, then under data a token string, one delivery address and one
 * goods line. Address and goods are separate nested objects, so either can be null on its own when
 * its key is missing.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class LuckteamOrderData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * token sits beside address and goods under data, not inside either of them.
         */
        private String token;
        private AddressBean address;
        private GoodsBean goods;

        public String getToken() {
            return token;
        }

        public AddressBean getAddress() {
            return address;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class AddressBean {

            private String id;
            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class GoodsBean {

            private String name;
            private String num;
            private String price;
            /**
             * subtotal arrives ready-made; the class never computes it from num times price, so a
             * num of "2" at a price of "5" is not checked against it.
             */
            private String subtotal;
            /**
             * img_cover is this model's image key, where the other order models use thumb.
             */
            private String img_cover;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getImg_cover() {
                return img_cover;
            }
        }
    }
}
