package com.dorlelia.mytown.auth;

import f.a.c_2;

public final class PacketParserFactory
        implements c_2<PacketParser> {
    private static final PacketParserFactory
            INSTANCE = new PacketParserFactory();

    public static PacketParserFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PacketParser get() {
        return new PacketParser();
    }
}
