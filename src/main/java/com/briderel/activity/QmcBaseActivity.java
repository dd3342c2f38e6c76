package com.briderel.activity;

import roboguice.activity.RoboActivity;

/**
 * Base of the app's screens: RoboGuice fills their @Inject and @InjectView fields.
 */
public abstract class QmcBaseActivity extends RoboActivity {
}
