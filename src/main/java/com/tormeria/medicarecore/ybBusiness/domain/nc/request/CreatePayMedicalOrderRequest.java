/*
 * Declares a class with no fields or methods.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

public class CreatePayMedicalOrderRequest {
}
