/*
 * Serializable with no fields, so an instance carries no data.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;

public class MainGoodsList implements Serializable {
}
