/*
 * A Serializable type with no fields or methods of its own.
 */
package com.android.lepaiauction.model.auction;

import java.io.Serializable;

public class AuctionBannerData implements Serializable {
}
