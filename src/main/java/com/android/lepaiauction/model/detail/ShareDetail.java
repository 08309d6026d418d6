/*
 * Serializable type with no fields or methods, so instances carry only their type.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class ShareDetail implements Serializable {
}
