package com.garritro.core.dateTime;

/**
 * Source of the current time. Implementations are swapped through RightNow.instance.
 * A Java interface, so Kotlin callers may use both {@code .rightNow} and {@code getRightNow()}.
 */
public interface IRightNow {
    DateTime getRightNow();
}
