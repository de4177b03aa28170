// Stand-in for FancyShowCaseView (not served): me.toptas.fancyshowcase.FancyShowCaseQueue, shows its hints one after another.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {
    private final Queue<FancyShowCaseView> queue = new LinkedList<>();

    public FancyShowCaseQueue add(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    public void show() {
        FancyShowCaseView next = queue.poll();
        if (next != null) {
            next.onDone = this::show;
            next.show();
        }
    }
}
