// Stand-in for the Cashfree PG SDK (not served): CFTheme, the checkout colours.
package com.cashfree.pg.core.api;

public final class CFTheme {
    private final String navigationBarBackgroundColor;

    public CFTheme() {
        this("#6A3FD3");
    }

    public CFTheme(String navigationBarBackgroundColor) {
        this.navigationBarBackgroundColor = navigationBarBackgroundColor;
    }

    public String getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }
}
