package com.android.lepaiauction.utils;

public class ConstantsUrl {
    // 1 after WeChat reports a paid order; the next screen that resumes acts on it and resets it.
    public static int wxpaysuc = 0;
    public static int mine_moneytoWeb = 0;
    // The live auction socket; HttpUtils.url points it at the lepai.server setting when set.
    public static final String SOCKET_URL = "ws://www.auction.example/socket";

    public static class INTENT_KEY {
        public static boolean isfirstLogin = false;
    }
}
