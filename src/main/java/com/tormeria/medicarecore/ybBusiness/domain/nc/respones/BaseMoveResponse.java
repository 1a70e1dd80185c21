/*
 * Declares a generic class with no fields or methods.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

public class BaseMoveResponse<T> {
}
