/*
 * Empty interface that AppsDatabaseWriter implements; it declares no methods.
 */
package com.norretia.myapplist.repository;

public interface AppsDatabaseWriterApi
{
}
