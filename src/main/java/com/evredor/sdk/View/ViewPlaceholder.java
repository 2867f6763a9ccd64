/*
 * Package-private class with no fields or methods.
 */
package com.evredor.sdk.View;

class ViewPlaceholder
{
}
