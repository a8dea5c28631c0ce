package com.ixbelix.driving.ui.widget
