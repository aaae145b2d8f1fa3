/*
 * Declares a class without properties, carrying no response data.
 */
package com.dorrotix.main.model.marketing.ecard.card

class ECardUpdateStatusModel
