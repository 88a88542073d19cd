package com.tencent.mm.sdk.openapi;

/** The WeChat stand-in's test hook: a WeChat app that completes payments is installed, or none. */
public final class WeChatForTest {

    private WeChatForTest() {
    }

    public static void install(boolean pays) {
        WXAPIFactory.installedSupportApi = pays ? 570425345 : 0;
        WXAPIFactory.paysForTest = pays;
    }
}
