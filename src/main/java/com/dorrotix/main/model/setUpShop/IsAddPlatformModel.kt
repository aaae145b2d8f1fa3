/*
 * An empty class with no fields, constructor parameters or methods.
 */
package com.dorrotix.main.model.setUpShop

class IsAddPlatformModel
