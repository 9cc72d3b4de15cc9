/*
 * Marker IOException subtype with no fields, message or behaviour of its own.
 */
package com.miveza.esimcarrierapp.core.exceptions;

import java.io.IOException;

public final class NoInternetException extends IOException {}
