package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class StoreInfo implements Serializable {
}
