// Stand-in for FancyShowCaseView (not served): me.toptas.fancyshowcase.listener.DismissListener.
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
