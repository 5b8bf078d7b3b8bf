package com.lantevel.flesarc.activity;

public final class NoOpListener implements com.brinonix.seedcrps.wa.g {
    public void a() {
    }

    NoOpListener() {
    }
}
