/*
 * Installer rule that is true when the uninstall feature list names the Server feature, matched
 * case-insensitively after splitting on commas and spaces; either result is returned only after a
 * 4-second pause.
 */
package com.bea.installer;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.util.StringTokenizer;

public class ServerInstallRule extends CustomCodeRule
{

    public boolean evaluateRule()
    {
        boolean returnStatus = false;

        String chosenFeatureList = ruleProxy.substitute("$FEATURE_UNINSTALL_LIST$");
        String serverBundle = "Server";
        System.out.println("ServerInstallRule serverBundle=" + serverBundle);
        System.out.println("ServerInstallRule chosenFeatureList=" + chosenFeatureList);

        // Both characters are delimiters, so "Client, Server" yields the tokens Client and Server
        // with no empty token between them.
        StringTokenizer featureTokenizer = new StringTokenizer(chosenFeatureList, ", ");

        while (featureTokenizer.hasMoreTokens())
        {
            String token = featureTokenizer.nextToken();
            if (token.equalsIgnoreCase(serverBundle))
            {
                returnStatus = true;
                try
                {
                    Thread.sleep(4000);
                }
                catch (Exception e5)
                {
                }
                return returnStatus;
            }
        }
        try
        {
            Thread.sleep(4000);
        }
        catch (Exception e5)
        {
        }
        return returnStatus;
    }
}
