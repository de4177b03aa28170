package com.dorvedor.onlinecasino;

import java.net.BindException;

/** StandInServer that waits (up to 2 min) while another test run holds the port. */
public class GameStandInServer extends StandInServer {
    @Override
    protected void before() throws Throwable {
        for (int i = 0; ; i++) {
            try {
                super.before();
                return;
            } catch (BindException e) {
                if (i == 1200) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }
}
