/*
 * Declares a class with no fields or methods.
 */
package com.tormeria.medicarecore.ybBusiness.domain.database;

public class YbPayMedicalOrderEntrty {
}
