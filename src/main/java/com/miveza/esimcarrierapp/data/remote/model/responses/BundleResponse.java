/*
 * Empty marker interface with no members; implementers share only the type.
 */
package com.miveza.esimcarrierapp.data.remote.model.responses;

public interface BundleResponse {
}
