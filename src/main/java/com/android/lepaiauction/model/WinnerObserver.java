/*
 * An Observer whose update callback ignores both the observable and the argument.
 */
package com.android.lepaiauction.model;

import java.util.Observable;
import java.util.Observer;

public class WinnerObserver implements Observer {
    @Override
    public void update(Observable observable, Object o) {
    }
}
