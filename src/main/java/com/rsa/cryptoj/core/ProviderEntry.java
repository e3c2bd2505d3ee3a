package com.rsa.cryptoj.core;

/**
 * An entry of a generator's candidate list.
 */
final class ProviderEntry {
}
