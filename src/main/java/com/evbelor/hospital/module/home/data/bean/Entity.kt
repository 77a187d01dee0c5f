/*
 * Empty open class with no members, so it can be subclassed.
 */
package com.evbelor.hospital.module.home.data.bean

open class Entity
