// Stand-in for the AppLovin ad SDK's error, which no registry here serves.
package com.applovin.mediation;

public interface MaxError {
}
