package com.meldelia.zhaoqin.platform;

/**
 * Base of the channel platforms.
 */
public abstract class AbstractPlatform implements Platform {
}
