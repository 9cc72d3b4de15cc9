/*
 * Abstract base with no members, extended here by FetchedResource.
 */
package app.model;

public abstract class FetchResult {
}
