package org.slf4j.impl;

import log.graphhopper.GraphHopperLogging;

import org.slf4j.ILoggerFactory;
import org.slf4j.spi.LoggerFactoryBinder;

/**
 * The class SLF4J 1.x binds by name at run time (slf4j-api 1.7.26 comes with GraphHopper 0.13); the
 * tree holds it as log.graphhopper.GraphHopperLogging. This hands on to it, so GraphHopper's logs go
 * through the tree's Android logger into android.util.Log.
 */
public class StaticLoggerBinder implements LoggerFactoryBinder {
    public static String REQUESTED_API_VERSION = GraphHopperLogging.VERSION;

    private static final StaticLoggerBinder SINGLETON = new StaticLoggerBinder();

    public static StaticLoggerBinder getSingleton() {
        return SINGLETON;
    }

    @Override
    public ILoggerFactory getLoggerFactory() {
        return GraphHopperLogging.INSTANCE.loggerCache;
    }

    @Override
    public String getLoggerFactoryClassStr() {
        return GraphHopperLogging.LOGGER_CLASS_NAME;
    }
}
