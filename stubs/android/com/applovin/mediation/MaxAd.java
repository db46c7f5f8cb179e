// Stand-in for the AppLovin ad SDK's ad, which no registry here serves.
package com.applovin.mediation;

public interface MaxAd {
}
