/*
 * One process-wide instance that broadcasts a notify title. setNotify_title stores the title and
 * notifies observers, which read it back through getNotify_title.
 */
package com.android.lepaiauction.model;

import java.util.Observable;

/** Tells the open screens that the signed-in user won an auction. */
public class WinnerObservable extends Observable {
    private static final WinnerObservable instance = new WinnerObservable();
    private String notify_title;

    public static WinnerObservable getInstance() {
        return instance;
    }

    public String getNotify_title() {
        return notify_title;
    }

    public void setNotify_title(String notify_title) {
        this.notify_title = notify_title;
        // java.util.Observable skips notifyObservers unless setChanged has been called first.
        setChanged();
        notifyObservers();
    }
}
