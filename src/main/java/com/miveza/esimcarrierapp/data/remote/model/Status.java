/*
 * Three states of a request result: success, error or loading.
 */
package com.miveza.esimcarrierapp.data.remote.model;

public enum Status {
   SUCCESS,
   ERROR,
   LOADING;
}
