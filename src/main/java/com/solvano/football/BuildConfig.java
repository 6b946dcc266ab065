package com.solvano.football;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
