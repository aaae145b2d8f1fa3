/*
 * Declares an empty class that holds no properties or behavior.
 */
package com.dorrotix.main.model.account

class LogoutModel
