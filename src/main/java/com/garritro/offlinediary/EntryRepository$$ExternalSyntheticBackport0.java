/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.garritro.offlinediary;

public final class EntryRepository$$ExternalSyntheticBackport0 {
}
