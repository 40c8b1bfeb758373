/*
 * Gathers ComponentMarker and six other interfaces under one abstract type, and declares no
 * members of its own.
 */
package app.di;

import app.country.state.CountryEntryPoint;

import hilt.RetainedBuilderEntryPoint;
import hilt.ServiceBuilderEntryPoint;

import hilt.contextfix.ContextFixEntryPoint;

import hilt.generated.ComponentTag;

import startupgraph.StartupEntryPoint;

public abstract class BaseComponent implements ComponentMarker, CountryEntryPoint, ContextFixEntryPoint, RetainedBuilderEntryPoint, ServiceBuilderEntryPoint, ComponentTag, StartupEntryPoint {
}
