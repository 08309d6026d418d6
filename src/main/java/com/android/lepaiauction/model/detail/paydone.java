/*
 * Fieldless Serializable type; an instance carries no values.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class paydone implements Serializable {
}
