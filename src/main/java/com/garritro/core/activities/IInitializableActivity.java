package com.garritro.core.activities;

/**
 * A Java interface, so Kotlin callers may write both {@code initialized = true} and
 * {@code setInitialized(true)}.
 */
public interface IInitializableActivity {
    boolean getInitialized();

    void setInitialized(boolean initialized);
}
