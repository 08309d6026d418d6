/*
 * Declares an empty class with no base type, fields or methods.
 */
package com.android.lepaiauction.adapt;

public class listMineLotteryAdapt  {
}
