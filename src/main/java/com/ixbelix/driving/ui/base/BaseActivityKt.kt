package com.ixbelix.driving.ui.base
