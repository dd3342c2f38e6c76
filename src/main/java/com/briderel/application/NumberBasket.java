package com.briderel.application;

import com.google.inject.Singleton;

/** The bet order being paid for (shared between screens). The order detail screen only injects it. */
@Singleton
public class NumberBasket {
}
