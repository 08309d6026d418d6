/*
 * No fields or methods; an instance holds nothing but its type.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;

public class MainNewsData implements Serializable {
}
