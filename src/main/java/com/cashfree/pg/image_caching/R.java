package com.cashfree.pg.image_caching;

public final class R {
}
