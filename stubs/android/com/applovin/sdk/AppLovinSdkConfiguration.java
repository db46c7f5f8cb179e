// Stand-in for the AppLovin ad SDK's configuration, which no registry here serves.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
