/*
 * Empty interface implemented by InstalledAppsRepository; it declares no methods.
 */
package com.norretia.myapplist.repository;

public interface InstalledAppsRepositoryApi
{
}
