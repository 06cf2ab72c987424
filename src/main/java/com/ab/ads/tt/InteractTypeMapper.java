/*
 * Maps the TT platform's numeric interaction type to the shared AdInteractType: 2 and 3 become
 * web, 4 becomes app download, and any other value unknown.
 */
package com.ab.ads.tt;

import com.ab.ads.abadinterface.enums.AdInteractType;

public class InteractTypeMapper {
    public static AdInteractType toInteractType(int interactType) {
        switch (interactType) {
            case 2:
            case 3: {
                return AdInteractType.kWeb;
            }
            case 4: {
                return AdInteractType.kDownloadApp;
            }
        }
        return AdInteractType.kUnknown;
    }
}
